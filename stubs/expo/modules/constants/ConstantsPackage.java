// Stand-in for expo.modules.constants.ConstantsPackage (an Expo module's Android project in node_modules, not in
// Maven); BasePackageList only creates it.
package expo.modules.constants;

import org.unimodules.core.interfaces.Package;

public class ConstantsPackage implements Package {
}
