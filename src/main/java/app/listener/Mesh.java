package app.listener;

/**
 * One drawable part of a projection mesh: the texture it uses, its GL draw mode, and the vertex
 * positions (3 floats each) with their texture coordinates (2 floats each).
 */
public class Mesh {
    public final int textureId;
    public final int drawMode;
    public final float[] positions;
    public final float[] textureCoords;
    public final int vertexCount;

    public Mesh(int textureId, int drawMode, float[] positions, float[] textureCoords) {
        this.textureId = textureId;
        this.drawMode = drawMode;
        this.positions = positions;
        this.textureCoords = textureCoords;
        // The division drops extra floats, so 10 floats give 3 vertices. textureCoords should hold
        // two floats per vertex.
        this.vertexCount = positions.length / 3;
    }
}
