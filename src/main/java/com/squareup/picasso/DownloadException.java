/*
 * An IOException subtype that Hunter.run sends to the dispatcher's error path.
 */
package com.squareup.picasso;

import java.io.IOException;

class DownloadException extends IOException
{
}
