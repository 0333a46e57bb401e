/*
 * Creates the plugins/Community/boxschematics directory along with any missing parent directories,
 * and does nothing when it already exists.
 */
package de.sellelia.community.schematics.files;

import java.io.File;

public class Files {

    public static void createFiles() {
        File f = new File("plugins/Community/boxschematics");
        if (!f.exists())
            f.mkdirs();
    }
}
