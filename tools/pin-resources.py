#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that the first commit's R pieces
(src/main/java/com/seldarel/R*.java, movie/R$*.java) name and that src/main/res defines, to the
number those pieces give it, and values/ids.xml with each id that a layout uses. Entries already
in public.xml or ids.xml that the pieces don't name are kept.
Run it from the project's root after adding resources."""
import glob, os, re, sys
import xml.etree.ElementTree as ET

JAVA = 'src/main/java/com/seldarel'
RES = 'src/main/res'
OUT = os.path.join(RES, 'values', 'public.xml')

def pieces():
    pins = {}
    for path in sorted(glob.glob(JAVA + '/R*.java') + glob.glob(JAVA + '/movie/R*.java')):
        text = open(path, encoding='utf-8').read()
        top = re.search(r'class R\$(\w+)', text)
        kind = top.group(1) if top else None
        for m in re.finditer(r'class (\w+) \{|int (\w+) ?= ?(0x[0-9a-fA-F]+|\d+);', text):
            if m.group(1):
                if not top:
                    kind = m.group(1)
                continue
            pins.setdefault((kind, m.group(2)), int(m.group(3), 0))
    return pins

def defined():
    names = set()
    for d in os.listdir(RES):
        kind = d.split('-')[0]
        for f in os.listdir(os.path.join(RES, d)):
            full = os.path.join(RES, d, f)
            if kind != 'values':
                names.add((kind, f.split('.')[0]))
                if f.endswith('.xml'):
                    LAYOUT_IDS.update(re.findall(r'@\+?id/(\w+)', open(full, encoding='utf-8').read()))
                continue
            if f in ('public.xml', 'ids.xml'):
                continue
            for e in ET.parse(full).getroot():
                t = e.get('type') if e.tag == 'item' else e.tag
                t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(t, t)
                if e.get('name'):
                    names.add((t, e.get('name')))
    return names

LAYOUT_IDS = set()

def write_ids(pins):
    """values/ids.xml declares each id that a layout uses, so that it can be pinned."""
    path = os.path.join(RES, 'values', 'ids.xml')
    ids = set(LAYOUT_IDS)
    if os.path.exists(path):
        ids.update(e.get('name') for e in ET.parse(path).getroot())
    with open(path, 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(ids):
            out.write('    <item name="%s" type="id" />\n' % name)
        out.write('</resources>\n')
    return {('id', name) for name in ids}

def main():
    pins, have = pieces(), defined()
    have |= write_ids(pins)
    kept = []
    if os.path.exists(OUT):
        for e in ET.parse(OUT).getroot():
            key = (e.get('type'), e.get('name'))
            if key not in pins and key in have:
                kept.append((key, int(e.get('id'), 0)))
    rows = sorted([(k, v) for k, v in pins.items() if k in have] + kept, key=lambda r: r[1])
    with open(OUT + '.tmp', 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, name), value in rows:
            out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
        out.write('</resources>\n')
    os.replace(OUT + '.tmp', OUT)
    print('%d pinned' % len(rows))

main()
