// Stand-in for a Tag Manager v4 container: the loaded container, of which the app reads nothing.
package com.google.android.gms.tagmanager;

public class Container {

    Container() {
    }
}
