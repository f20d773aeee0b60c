// Stand-in for the com.jh platform's component registry: components register implementations by name.
package com.jh.component.getImpl;

import java.util.HashMap;
import java.util.Map;

public class ImplerControl {

    private static final ImplerControl instance = new ImplerControl();
    private final Map<String, Object> impls = new HashMap<>();

    public static ImplerControl getInstance() {
        return instance;
    }

    public void register(String componentName, String interfaceName, Object impl) {
        impls.put(componentName + "/" + interfaceName, impl);
    }

    /** The implementation registered under both names, or null when no component registered one. */
    public Object getImpl(String componentName, String interfaceName, Object param) {
        return impls.get(componentName + "/" + interfaceName);
    }
}
