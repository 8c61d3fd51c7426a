// Stand-in for the image cropper (not served): only the guidelines setting, which the replacement ignores.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        ON, OFF, ON_TOUCH
    }
}
