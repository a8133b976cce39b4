// Stand-in for expo.modules.medialibrary.MediaLibraryPackage (an Expo module's Android project in node_modules, not in
// Maven); BasePackageList only creates it.
package expo.modules.medialibrary;

import org.unimodules.core.interfaces.Package;

public class MediaLibraryPackage implements Package {
}
