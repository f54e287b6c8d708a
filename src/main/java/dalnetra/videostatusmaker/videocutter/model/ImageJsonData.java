package dalnetra.videostatusmaker.videocutter.model;

/**
 * One image asset of a template's animation: its id, size and file name ("p"), and the path of
 * the photo the user picked for it (null until one is picked).
 */
public class ImageJsonData {
    public String name;
    public int width;
    public int height;
    public String imagePath;
    public String photo;

    public ImageJsonData(String name, int width, int height, String imagePath, String photo) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.imagePath = imagePath;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPhoto() {
        return photo;
    }
}
