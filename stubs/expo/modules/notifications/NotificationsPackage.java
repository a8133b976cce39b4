// Stand-in for expo.modules.notifications.NotificationsPackage (an Expo module's Android project in node_modules, not in
// Maven); BasePackageList only creates it.
package expo.modules.notifications;

import org.unimodules.core.interfaces.Package;

public class NotificationsPackage implements Package {
}
