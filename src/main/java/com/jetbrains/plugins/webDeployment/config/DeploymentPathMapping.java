package com.jetbrains.plugins.webDeployment.config;

/**
 * A local path and the server path it is deployed to.
 */
public record DeploymentPathMapping(String localPath, String deployPath) {
}
