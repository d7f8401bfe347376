/*
 * Subclasses FileProvider without adding anything, giving the app its own provider class.
 */
package hx.resident.provider;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider
{
}
