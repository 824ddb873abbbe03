package projection;

import app.listener.Mesh;

/**
 * One frame of a spherical video projection: the meshes it is drawn with.
 */
public class DataFrame {
    public final Mesh[] meshes;

    public DataFrame(Mesh[] meshes) {
        // The array is kept as passed, not copied.
        this.meshes = meshes;
    }
}
