// Stand-in for expo.modules.application.ApplicationPackage (an Expo module's Android project in node_modules, not in
// Maven); BasePackageList only creates it.
package expo.modules.application;

import org.unimodules.core.interfaces.Package;

public class ApplicationPackage implements Package {
}
