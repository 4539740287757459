/*
 * Subclass of FileProvider that adds no behavior of its own.
 */
package com.rallevex.share

import androidx.core.content.FileProvider

class ShareFileProvider : FileProvider(){}
