// Stand-in for the IDE platform.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public abstract class ToggleAction extends AnAction {

  public ToggleAction(String text, String description, Icon icon) {
    super(text, description, icon);
  }

  public abstract boolean isSelected(AnActionEvent e);

  public abstract void setSelected(AnActionEvent e, boolean state);

  @Override
  public void actionPerformed(AnActionEvent e) {
    // Only flips the state; the platform version also records the new state in the event's
    // presentation.
    setSelected(e, !isSelected(e));
  }
}
