// Stand-in for the IDE platform.
package com.intellij.openapi.actionSystem;

/**
 * Holds only a presentation; the platform event also carries a data context and place.
 */
public class AnActionEvent {

  private final Presentation myPresentation;

  public AnActionEvent(Presentation presentation) {
    myPresentation = presentation;
  }

  public Presentation getPresentation() {
    return myPresentation;
  }
}
