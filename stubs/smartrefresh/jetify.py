#!/usr/bin/env python3
# Part of the SmartRefreshLayout stand-in: the served SmartRefreshLayout 2.0.5 AARs (kernel, radar
# header, ball footer) are compiled against the old Android support library (android.support.*),
# which this androidx app doesn't have. This rewrites the class names in their classes.jar files (in
# place) to the androidx / Material names, as Android's Jetifier would. Usage: jetify.py <jar>...
import struct, sys, zipfile

NAMES = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v4/graphics/': 'androidx/core/graphics/',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
}


def rename(text):
    for old, new in NAMES.items():
        text = text.replace(old, new).replace(old.replace('/', '.'), new.replace('/', '.'))
    return text


def jetify(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = rename(data[pos + 3:pos + 3 + n].decode('latin-1')).encode('latin-1')
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


for jar in sys.argv[1:]:
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            z.writestr(info, jetify(data) if info.filename.endswith('.class') else data)
