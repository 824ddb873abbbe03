/*
 * Lets a view receive the stroke color resolved by `ShapeBorderHelper.updateStrokeColor`.
 */
package app.view.stroke;

/*该接口拓展View去实现描边的颜色设置*/
public interface StrokeColorTarget {

    void setStrokeColor(int color);

}
