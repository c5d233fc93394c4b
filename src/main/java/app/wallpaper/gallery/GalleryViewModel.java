package app.wallpaper.gallery;

import app.wallpaper.model.Wallpaper;

import b.p.q;
import b.p.z;

import java.util.List;

/**
 * Keeps the wallpapers holder that GalleryFragment creates once, fills and observes; it is null
 * before loading and after a failed load.
 */
public class GalleryViewModel extends z {

    public q<List<Wallpaper>> wallpapers;

}
