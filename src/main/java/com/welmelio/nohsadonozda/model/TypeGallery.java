/*
 * Declares the four gallery kinds, GALLERY, BANNER, HOME and MOBILE_SLIDE, as a closed set of
 * constants.
 */
package com.welmelio.nohsadonozda.model;

public enum TypeGallery {

    GALLERY,
    BANNER,
    HOME,

    MOBILE_SLIDE,
    ;
}
