/*
 * Runs aapt dump on the built APK and matches its text against the generated R and Manifest
 * constants: manifest permission and application attributes, the resource table, and one layout's
 * view ids.
 */
package com.galvovo.RushingYards3D;

import static org.junit.Assert.*;

import org.junit.Test;

public class AppPackageTest {
    static String dump(String... args) throws Exception {
        // Joining puts the APK path between arguments, so ("resources", "") gives "aapt dump
        // resources target/RushingYards3D.apk " and split drops the trailing empty piece.
        String command = "aapt dump " + String.join(" target/RushingYards3D.apk ", args);
        return new String(new ProcessBuilder(command.split(" ")).start().getInputStream().readAllBytes());
    }

    @Test
    public void manifestNamesTheAppAndGuardsCloudMessages() throws Exception {
        // Strips parenthesized annotations and folds each attribute prefix into a space, so an
        // element and its attributes read as one line.
        String tree = dump("xmltree", "AndroidManifest.xml").replaceAll(" \\(.*?\\)|\\(0x\\w+\\)", "").replaceAll("\\s+A: android:", " ");
        String name = "name=\"" + Manifest.permission.C2D_MESSAGE + "\"";
        assertTrue(tree, tree.contains("permission " + name + " protectionLevel=(type 0x11)0x2") && tree.contains("uses-permission " + name)
                && tree.contains(String.format("application label=@0x%x icon=@0x%x banner=@0x%x", R.string.app_name, R.drawable.app_icon, R.drawable.app_banner)));
    }

    @Test
    public void everyResourceOfRHasItsIdAndAValue() throws Exception {
        String table = dump("resources", "");
        // Each constant of each nested R class must appear with its hex id and qualified
        // type/name.
        for (var type : R.class.getClasses())
            for (var f : type.getFields())
                assertTrue(f.getName(), table.contains(String.format("resource 0x%x %s:%s/%s: t=", f.getInt(null), R.class.getPackageName(), type.getSimpleName(), f.getName())));
    }

    @Test
    public void videoPlayLayoutHoldsItsViews() throws Exception {
        String tree = dump("xmltree", "res/layout/unityads_view_video_play.xml");
        // Only unityAds Video or Audio ids are checked against this layout.
        for (var f : R.id.class.getFields())
            if (f.getName().matches("unityAds(Video|Audio).*"))
                assertTrue(f.getName(), tree.contains(String.format("id(0x010100d0)=@0x%x", f.getInt(null))));
    }
}
