// Stand-in for expo.modules.sharing.SharingPackage (an Expo module's Android project in node_modules, not in
// Maven); BasePackageList only creates it.
package expo.modules.sharing;

import org.unimodules.core.interfaces.Package;

public class SharingPackage implements Package {
}
