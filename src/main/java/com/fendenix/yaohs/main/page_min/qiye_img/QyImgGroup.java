/*
 * One titled group of images, the item type that QyDelActivity lists.
 */
package com.fendenix.yaohs.main.page_min.qiye_img;

import java.util.ArrayList;

public  final class QyImgGroup {
    public String title;
    public ArrayList images;
}
