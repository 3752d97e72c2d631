#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): what the Android Gradle plugin would do.

Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
class path (target/classes; androidx.test AARs into target/test-classes), links the app's and the
AARs' resources and the app's assets with Debian's aapt into target/resources.ap_, writes the R classes of the library
packages to target/generated-sources/r (the app's own R.java in src/main/java is the one used) and
writes Robolectric's com/android/tools/test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "resep.kuekering.offline.terlengkap"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")


def unpack(aar, into):
    shutil.rmtree(into, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)
    classes = os.path.join(TARGET, "test-classes" if "androidx.test" in os.path.basename(aar) else "classes")
    for jar in [os.path.join(into, "classes.jar")] + glob.glob(os.path.join(into, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])


def fix_for_aapt1(res):
    """Rewrites what aapt 1 rejects and newer tools accept."""
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = original = open(path, encoding="utf-8").read()
        text = re.sub(r"<id name=", '<item type="id" name=', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)
        text = re.sub(r'<attr (name="android:[^"]*") format="[^"]*"', r"<attr \1", text)

        def dedupe(match):
            seen = set()

            def once(attr):
                name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
                if name in seen:
                    return ""
                seen.add(name)
                return attr.group(0)

            return re.sub(r"<attr\b[^>]*/>", once, match.group(0))

        text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
        if text != original:
            open(path, "w", encoding="utf-8").write(text)
    for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        if '"@id/' in text:
            open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))


def main():
    res_dirs, packages = [RES], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        into = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        unpack(aar, into)
        res = os.path.join(into, "res")
        if os.path.isdir(res) and os.listdir(res) and "androidx.test" not in aar:
            fix_for_aapt1(res)
            res_dirs.append(res)
            manifest = open(os.path.join(into, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

    generated = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
               "-I", FRAMEWORK, "-A", ASSETS, "-J", generated, "-F", os.path.join(TARGET, "resources.ap_"),
               "--extra-packages", ":".join(packages)]
    for res in res_dirs:
        command += ["-S", res]
    subprocess.run(command, check=True)
    shutil.rmtree(os.path.join(generated, *APP_PACKAGE.split(".")))

    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
