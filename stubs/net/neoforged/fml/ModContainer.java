// Stand-in for the loader's ModContainer: handed to the mod, which does not read it.
package net.neoforged.fml;

public class ModContainer {
}
