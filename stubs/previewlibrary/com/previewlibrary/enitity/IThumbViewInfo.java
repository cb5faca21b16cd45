// Stand-in for ZoomPreviewPicture's IThumbViewInfo (com.previewlibrary): one image to preview.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    String getUrl();
}
