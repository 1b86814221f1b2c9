/*
 * Holds the plugin's icons as static constants, each loaded once during class initialization
 * through IconLoader. The one-argument load resolves paths against this class. The two-argument
 * load resolves them against a given class, which lets several deprecated constants point at
 * platform icon resources through AllIcons.
 */
package icons;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.util.IconLoader;

import javax.swing.Icon;

public class WebDeploymentIcons {

  private static Icon load(String path) {
    return IconLoader.getIcon(path, WebDeploymentIcons.class);
  }

  /**
   * clazz decides whose resources the path is looked up in, so the same path can point at a
   * different resource set.
   */
  private static Icon load(String path, Class clazz) {
    return IconLoader.getIcon(path, clazz);
  }

  /**
   * The current icons are SVG files under /images in this plugin's resources.
   */
  public static final Icon ChangePermissions = load("/images/changePermissions.svg");
  public static final Icon FileTransfer = load("/images/fileTransfer.svg");
  public static final Icon TransferToolWindow = load("/images/transferToolWindow.svg");
  public static final Icon WebServerToolWindow = load("/images/webServerToolWindow.svg");
  public static final Icon Ftp = load("/images/ftp.svg");
  public static final Icon Ftps = load("/images/ftps.svg");
  public static final Icon Sftp = load("/images/sftp.svg");
  public static final Icon Local = load("/images/local.svg");
  public static final Icon WarningDecorator = load("/images/warningDecorator.svg");


  /**
   * The deprecated constants mix PNG images from this plugin with platform icon paths resolved
   * through AllIcons.
   */
  @Deprecated
  public static final Icon CreateWebProject = load("/images/createWebProject.png");
  @Deprecated
  public static final Icon DownloadFrom = load("/images/downloadFrom.png");
  @Deprecated
  public static final Icon UploadTo = load("/images/uploadTo.png");
  @Deprecated
  public static final Icon RemoteSyncWith = load("/images/remoteSyncWith.png");
  @Deprecated
  public static final Icon ExcludeFromDownload = load("/actions/cancel.svg", AllIcons.class);
  @Deprecated
  public static final Icon Upload = load("/actions/upload.svg", AllIcons.class);
  @Deprecated
  public static final Icon Download = load("/actions/download.svg", AllIcons.class);
  @Deprecated
  public static final Icon RemoteSync = load("/actions/refresh.svg", AllIcons.class);
  @Deprecated
  public static final Icon Mounted = load("/nodes/folder.svg", AllIcons.class);

  @Deprecated
  public static final Icon DefaultServer = load("/actions/checked.png", AllIcons.class);

  @Deprecated
  public static final Icon Server = load("/webreferences/server.svg", AllIcons.class);

}
