// Stand-in for expo.modules.errorrecovery.ErrorRecoveryPackage (an Expo module's Android project in node_modules, not in
// Maven); BasePackageList only creates it.
package expo.modules.errorrecovery;

import org.unimodules.core.interfaces.Package;

public class ErrorRecoveryPackage implements Package {
}
