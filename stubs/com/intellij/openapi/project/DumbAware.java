// Stand-in for the IDE platform.
package com.intellij.openapi.project;

public interface DumbAware {
}
