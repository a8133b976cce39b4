// Stand-in for org.unimodules.core.interfaces.Package (@unimodules/core, shipped in node_modules, not
// in Maven): the type of the Expo module packages BasePackageList hands to the host.
package org.unimodules.core.interfaces;

public interface Package {
}
