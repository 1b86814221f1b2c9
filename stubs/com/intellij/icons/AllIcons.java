// Stand-in for the IDE platform.
package com.intellij.icons;

import com.intellij.openapi.util.IconLoader;

import javax.swing.Icon;

public class AllIcons {

  public static class Actions {
    public static final Icon Checked = IconLoader.getIcon("/actions/checked.png", AllIcons.class);
  }
}
