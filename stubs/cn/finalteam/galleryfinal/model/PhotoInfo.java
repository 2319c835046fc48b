// Stand-in for the GalleryFinal photo picker's result item (cn.finalteam.galleryfinal.model.PhotoInfo).
package cn.finalteam.galleryfinal.model;

/**
 * Only the path is held in this stub; GalleryFinal's PhotoInfo also carries the photo id, width
 * and height, with setters.
 */
public class PhotoInfo {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
