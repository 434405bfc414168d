#!/usr/bin/env python3
"""Writes res-public/values/public.xml and ids.xml into the build directory, so that aapt gives every
resource that a committed R class names (src/main/java/**/R.java) the number written there.
Usage: public.py BUILD_DIR RES_DIR...   Exits 1 when two committed R classes disagree on a number."""
import collections, glob, os, re, sys
import xml.etree.ElementTree as ET

out, res_dirs = sys.argv[1], sys.argv[2:]
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr', 'drawable': 'drawable', 'fraction': 'fraction'}

committed = collections.defaultdict(dict)  # type -> name -> value
for path in glob.glob('src/main/java/**/R.java', recursive=True):
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind:
            committed[kind].setdefault(m.group(1), set()).add(int(m.group(2), 0))

# The app's table has one type byte per type; the style numbers of some modules came from other tables.
type_bytes = collections.Counter()
for kind, names in committed.items():
    for values in names.values():
        for v in values:
            type_bytes[(kind, v >> 16)] += 1
own_byte = {}
for (kind, b), n in type_bytes.items():
    if kind not in own_byte or n > type_bytes[(kind, own_byte[kind])] or (kind == 'style' and b == 0x7f11):
        own_byte[kind] = b
if 'style' in own_byte and (('style', 0x7f11) in type_bytes):
    own_byte['style'] = 0x7f11

defined = collections.defaultdict(dict)  # type -> R name -> resource name
for res in res_dirs:
    for d in glob.glob(os.path.join(res, '*')):
        kind = os.path.basename(d).split('-')[0]
        if kind == 'values':
            for f in glob.glob(os.path.join(d, '*.xml')):
                try:
                    root = ET.parse(f).getroot()
                except ET.ParseError:
                    continue
                for e in root:
                    name = e.get('name')
                    if not name or name.startswith('android:'):
                        continue
                    t = e.get('type') if e.tag == 'item' else VALUE_TAGS.get(e.tag)
                    if t:
                        defined[t][name.replace('.', '_')] = name
                    if e.tag == 'declare-styleable':
                        for a in e.iter('attr'):
                            if not a.get('name', '').startswith('android:'):
                                defined['attr'][a.get('name')] = a.get('name')
        else:
            for f in glob.glob(os.path.join(d, '*')):
                name = os.path.basename(f).split('.')[0]
                defined[kind][name] = name
                if kind == 'layout' and f.endswith('.xml'):
                    for idname in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8', errors='replace').read()):
                        defined['id'][idname] = idname

def v_type_unpinnable(kind):
    # aapt v1 makes attr the first type (0x01), so a committed type byte of 0x01 can't be kept.
    return own_byte[kind] & 0xff == 0x01 and kind != 'attr'


bad = False
entries, ids = [], []
for kind, names in sorted(committed.items()):
    for rname, values in sorted(names.items()):
        own = sorted(v for v in values if v >> 16 == own_byte[kind])
        if len(own) > 1:
            print('public.py: R.%s.%s has two numbers: %s' % (kind, rname, ', '.join(hex(v) for v in own)))
            bad = True
        if not own or v_type_unpinnable(kind):
            continue
        if kind == 'id':
            ids.append(rname)
        elif rname not in defined.get(kind, {}):
            continue
        entries.append((kind, defined.get(kind, {}).get(rname, rname), own[0]))
seen = {}
for kind, name, v in entries:
    if v in seen:
        print('public.py: %s is given to both %s and %s/%s' % (hex(v), seen[v], kind, name))
        bad = True
    seen[v] = kind + '/' + name
if bad:
    sys.exit(1)

os.makedirs(os.path.join(out, 'res-public', 'values'), exist_ok=True)
with open(os.path.join(out, 'res-public', 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name, v in entries:
        f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, v))
    f.write('</resources>\n')
with open(os.path.join(out, 'res-public', 'values', 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in ids:
        f.write('  <item type="id" name="%s"/>\n' % name)
    f.write('</resources>\n')
