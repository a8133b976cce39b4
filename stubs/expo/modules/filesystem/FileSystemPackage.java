// Stand-in for expo.modules.filesystem.FileSystemPackage (an Expo module's Android project in node_modules, not in
// Maven); BasePackageList only creates it.
package expo.modules.filesystem;

import org.unimodules.core.interfaces.Package;

public class FileSystemPackage implements Package {
}
