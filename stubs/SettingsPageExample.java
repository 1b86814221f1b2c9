// Stand-in for the IDE platform's deployment settings page: shows the Mappings tab, prints what it saved.
import com.intellij.openapi.project.Project;
import com.jetbrains.plugins.webDeployment.config.PublishConfig;
import com.jetbrains.plugins.webDeployment.config.WebServerConfig;
import com.jetbrains.plugins.webDeployment.config.WebServersConfigManager;
import com.jetbrains.plugins.webDeployment.ui.config.DeploymentConfigurableTab;
import com.jetbrains.plugins.webDeployment.ui.config.SettingsDeployable;
import com.jetbrains.plugins.webDeployment.ui.config.SharedDataHolder;
import com.jetbrains.plugins.webDeployment.ui.config.mappings.MappingsConfigurableTabProvider;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

/**
 * Unlike the IDE's settings dialog, which applies edits only on OK or Apply, this applies the
 * Mappings tab whenever its message dialog closes, then prints the saved mappings.
 */
public class SettingsPageExample {

  public static void main(String[] args) {
    Project project = new Project(args.length > 0 ? args[0] : System.getProperty("user.dir"), false);
    MappingsConfigurableTabProvider provider = new MappingsConfigurableTabProvider();
    SharedDataHolder sharedData = new SharedDataHolder();
    List<SettingsDeployable> servers = new ArrayList<>();
    for (String name : new String[]{"first", "second"}) {
      WebServerConfig server = new WebServerConfig(name, name);
      provider.onItemCreated(project, server, servers, sharedData);
      servers.add(server);
      WebServersConfigManager.getInstance(project).getServers(false).add(server);
    }
    DeploymentConfigurableTab tab = provider.createTab(project, () -> servers.get(0), sharedData);
    JOptionPane.showMessageDialog(null, tab.createComponent(), tab.getTitle(), JOptionPane.PLAIN_MESSAGE);
    provider.apply(project, servers, sharedData);
    PublishConfig config = PublishConfig.getInstance(project);
    System.out.println("Default server: " + config.getDefaultServerIdAndName().second);
    servers.forEach(server -> System.out.println(server.getName() + ": " + config.getPathMappings(server.getId())));
    System.exit(0);
  }
}
