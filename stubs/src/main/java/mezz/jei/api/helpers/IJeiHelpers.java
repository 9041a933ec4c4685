// Stand-in for the JEI plugin API (not the library): the helpers the host hands to plugins.
package mezz.jei.api.helpers;

public interface IJeiHelpers {

    IGuiHelper getGuiHelper();
}
