package com.evtetec.android.analytic;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Holds the Container.
 * */

public class ContainerHolderSingleton {
    //Holds a ContainerHolder, which provides access to a Container.

    private static ContainerHolder containerHolder;

    /**
     * Private constructor: the class only holds static state and is never instantiated.
     */
    private ContainerHolderSingleton() {
    }

    /**
     * Setter.
     * */
    public static void setContainerHolder(ContainerHolder containerHolder) {
        ContainerHolderSingleton.containerHolder = containerHolder;
    }
}
