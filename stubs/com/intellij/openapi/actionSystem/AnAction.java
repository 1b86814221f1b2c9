// Stand-in for the IDE platform.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public abstract class AnAction {

  private final Presentation myTemplatePresentation = new Presentation();

  /**
   * Drops the icon, unlike the platform, which keeps it.
   */
  public AnAction(String text, String description, Icon icon) {
    myTemplatePresentation.setText(text);
    myTemplatePresentation.setDescription(description);
  }

  public Presentation getTemplatePresentation() {
    return myTemplatePresentation;
  }

  public void update(AnActionEvent e) {
  }

  public abstract void actionPerformed(AnActionEvent e);
}
