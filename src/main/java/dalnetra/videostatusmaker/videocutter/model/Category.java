package dalnetra.videostatusmaker.videocutter.model;

/**
 * One template category of the icons node: its name and the address of its icon.
 */
public class Category {
    public String name;
    public String icon;

    public Category(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
