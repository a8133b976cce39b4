// Stand-in for expo.modules.font.FontLoaderPackage (an Expo module's Android project in node_modules, not in
// Maven); BasePackageList only creates it.
package expo.modules.font;

import org.unimodules.core.interfaces.Package;

public class FontLoaderPackage implements Package {
}
