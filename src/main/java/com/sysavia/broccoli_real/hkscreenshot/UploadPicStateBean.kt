/*
 * Pairs a file with a boolean flag for its upload state.
 */
package com.sysavia.broccoli_real.hkscreenshot

import java.io.File

data class UploadPicStateBean(
    var picState: Boolean,
    var uploadFile: File
)
