/*
 * Declares the injection entry point that fills in a WholeCakeDetailFragment's dependencies.
 */
package app.cake.ui;

/**
 * WholeCake详情使用
 */
public interface FragmentComponent {

     void inject(WholeCakeDetailFragment fr);

}
