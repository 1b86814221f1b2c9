// Stand-in for the IDE platform.
package com.intellij.openapi.project;

import java.util.HashMap;
import java.util.Map;

/**
 * A class built directly here; the platform's Project is an interface.
 */
public class Project {

  private final String myBasePath;
  private final boolean myDefault;
  private final Map<Class<?>, Object> myServices = new HashMap<>();

  public Project(String basePath, boolean isDefault) {
    myBasePath = basePath;
    myDefault = isDefault;
  }

  public boolean isDefault() {
    return myDefault;
  }

  public String getBasePath() {
    return myBasePath;
  }

  public <T> T getService(Class<T> serviceClass) {
    return serviceClass.cast(myServices.computeIfAbsent(serviceClass, aClass -> {
      try {
        return aClass.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }));
  }
}
