/*
 * Holds the four values given to its constructor and returns them unchanged through
 * package-private getters that the factories in this package call. getPerfConfig,
 * getRemoteConfigManager and getSessionManager instead call static methods on each call. Nothing
 * is cached or checked here, so the null checks happen in the factories.
 */
package perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

/** Provides dependencies needed to initialize the performance module. */
public class PerfModule {

 private final FirebaseApp resolver;
 private final FirebaseInstallationsApi provider;
 private final Provider primaryConfig;
 private final Provider secondaryConfig;

 /**
  * Arguments are kept as given; primaryConfig and secondaryConfig share the raw Provider type, so
  * swapping them compiles silently.
  */
 public PerfModule(FirebaseApp resolver,
                   FirebaseInstallationsApi provider,
                   Provider primaryConfig,
                   Provider secondaryConfig) {
  this.resolver = resolver;
  this.provider = provider;
  this.primaryConfig = primaryConfig;
  this.secondaryConfig = secondaryConfig;
 }

 /** Provides Perf's {@link com.google.firebase.perf.config.a_2} instance. */
 com.google.firebase.perf.config.a_2 getPerfConfig() {
  return com.google.firebase.perf.config.a_2.g();
 }

 FirebaseApp getResolver() {
  return resolver;
 }

 FirebaseInstallationsApi getProvider() {
  return provider;
 }

 Provider getPrimaryConfig() {
  return primaryConfig;
 }

 RemoteConfigManager getRemoteConfigManager() {
  return RemoteConfigManager.getInstance();
 }

 SessionManager getSessionManager() {
  return SessionManager.getInstance();
 }

 Provider getSecondaryConfig() {
  return secondaryConfig;
 }
}
