// Stand-in for the IDE platform.
package com.intellij.openapi.util;

import java.util.Objects;

public class Comparing {

  public static <T> boolean equal(T o1, T o2) {
    return Objects.equals(o1, o2);
  }
}
