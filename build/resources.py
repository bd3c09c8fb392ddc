#!/usr/bin/env python3
"""Builds the app's resource table with Debian's aapt and the R classes of the libraries.

Usage: resources.py <project dir> <build dir> <aapt> <framework-res.apk>

The committed R classes put anim at type 0x01 and attr at type 0x03, but aapt insists that attr is
type 0x01. So res/ is handed to aapt with those two type ids swapped in its values/public*.xml, and types
0x01 and 0x03 are swapped back afterwards in everything aapt wrote: the resource table, the compiled
XML files and the generated R classes. In the end every resource has the id the committed R gives it.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

# Library packages whose R class is committed, and AARs that are not the app's (tests' own).
COMMITTED_R = {'androidx.recyclerview', 'androidx.cardview'}
NOT_APP = {'monitor'}


def swap_id(value):
    """0x7f01xxxx <-> 0x7f03xxxx; any other value as it is."""
    if value >> 24 == 0x7f and (value >> 16) & 0xff in (1, 3):
        return (value & 0xff00ffff) | ((4 - ((value >> 16) & 0xff)) << 16)
    return value


def swap_text(text):
    return re.sub(r'0x7f0([13])', lambda m: '0x7f0' + ('3' if m.group(1) == '1' else '1'), text)


REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def fix_value(buf, at):
    """A Res_value at offset at: size u16, res0 u8, dataType u8, data u32."""
    if buf[at + 3] in REFERENCE_TYPES:
        struct.pack_into('<I', buf, at + 4, swap_id(struct.unpack_from('<I', buf, at + 4)[0]))


def fix_table(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]  # after the table header
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:  # package
            fix_package(buf, pos, hsize, size)
        pos += size


def fix_package(buf, start, hsize, size):
    type_strings = start + struct.unpack_from('<I', buf, start + 268)[0]
    # The type names are listed by id: swap the offsets of the first and the third.
    index = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
    first, third = struct.unpack_from('<I', buf, index)[0], struct.unpack_from('<I', buf, index + 8)[0]
    struct.pack_into('<I', buf, index, third)
    struct.pack_into('<I', buf, index + 8, first)
    pos = start + hsize
    while pos < start + size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):  # type, type spec: the id byte follows the header
            tid = buf[pos + 8]
            if tid in (1, 3):
                buf[pos + 8] = 4 - tid
        if ctype == 0x0201:
            fix_type(buf, pos, chsize)
        pos += csize


def fix_type(buf, pos, hsize):
    flags = buf[pos + 9]
    if flags & 0x03:
        raise SystemExit('resources.py: sparse or 16-bit entry offsets are not handled')
    count, entries = struct.unpack_from('<II', buf, pos + 12)
    for i in range(count):
        offset = struct.unpack_from('<I', buf, pos + hsize + 4 * i)[0]
        if offset == 0xffffffff:
            continue
        entry = pos + entries + offset
        esize, eflags = struct.unpack_from('<HH', buf, entry)
        if eflags & 0x0001:  # a bag: parent, count, then (name, value) pairs
            parent, n = struct.unpack_from('<II', buf, entry + 8)
            struct.pack_into('<I', buf, entry + 8, swap_id(parent))
            item = entry + esize
            for _ in range(n):
                struct.pack_into('<I', buf, item, swap_id(struct.unpack_from('<I', buf, item)[0]))
                fix_value(buf, item + 4)
                item += 12
        else:
            fix_value(buf, entry + esize)


def fix_xml(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map: the attributes' ids
            for at in range(pos + hsize, pos + size, 4):
                struct.pack_into('<I', buf, at, swap_id(struct.unpack_from('<I', buf, at)[0]))
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        pos += size


def fix_package_file(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, 'w') as out:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == 'resources.arsc':
                fix_table(data)
            elif len(data) > 8 and data[0:4] == b'\x03\x00\x08\x00':
                fix_xml(data)
            out.writestr(info, bytes(data))
    os.replace(tmp, path)


def main(project, build, aapt, framework):
    res = os.path.join(build, 'res')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(project, 'src/main/res'), res)
    for name in os.listdir(os.path.join(res, 'values')):
        if name.startswith('public'):
            public = os.path.join(res, 'values', name)
            with open(public, encoding='utf-8') as f:
                text = swap_text(f.read())
            with open(public, 'w', encoding='utf-8') as f:
                f.write(text)

    args = [aapt, 'package', '-m', '-f', '--auto-add-overlay', '-M', os.path.join(project, 'src/main/AndroidManifest.xml'),
            '-S', res]
    packages = []
    aars = os.path.join(build, 'aars')
    for name in sorted(os.listdir(aars)):
        if name in NOT_APP:
            continue
        with open(os.path.join(aars, name, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package not in COMMITTED_R:
            packages.append(package)
        aar_res = os.path.join(aars, name, 'res')
        if not os.path.isdir(aar_res):
            continue
        # Debian's aapt reads no <id name=".."/> tag.
        for folder in os.listdir(aar_res):
            if folder.startswith('values'):
                for file in os.listdir(os.path.join(aar_res, folder)):
                    p = os.path.join(aar_res, folder, file)
                    with open(p, encoding='utf-8') as f:
                        text = f.read()
                    fixed = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
                    if fixed != text:
                        with open(p, 'w', encoding='utf-8') as f:
                            f.write(fixed)
        args += ['-S', aar_res]
    generated = os.path.join(build, 'generated-sources/r')
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    ap = os.path.join(build, 'app.ap_')
    args += ['-I', framework, '-F', ap, '-J', generated, '--extra-packages', ':'.join(packages)]
    subprocess.run(args, check=True)

    fix_package_file(ap)
    for folder, _, files in os.walk(generated):
        for file in files:
            p = os.path.join(folder, file)
            with open(p, encoding='utf-8') as f:
                text = swap_text(f.read())
            with open(p, 'w', encoding='utf-8') as f:
                f.write(text)


if __name__ == '__main__':
    main(*sys.argv[1:5])
