// Stand-in for the IDE platform.
package com.intellij.openapi.util;

import java.util.Objects;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconLoader {

  /**
   * Uses ImageIcon, which reads raster formats only, while the platform loader also handles SVG
   * icons.
   */
  public static Icon getIcon(String path, Class<?> aClass) {
    return new ImageIcon(Objects.requireNonNull(aClass.getResource(path), path));
  }
}
