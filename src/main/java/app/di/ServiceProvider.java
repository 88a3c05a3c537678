/*
 * Abstraction through which callers obtain the Service without depending on the component class.
 */
package app.di;

import service.Service;

public interface ServiceProvider {

    Service getService();
}
