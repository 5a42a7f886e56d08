#!/usr/bin/env python3
"""Build src/main/res/raw/english (SQLite word list) from Debian's WordNet 3.0 (wordnet-base).
Needs: apt-get install -y wordnet-base espeak-ng.  Run: python3 tools/make_wordlist.py"""
import collections, os, re, sqlite3, subprocess, sys
WN, N = '/usr/share/wordnet', 16324
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src/main/res/raw/english')
POS = {'noun': 'n.', 'verb': 'v.', 'adj': 'adj.', 'adv': 'adv.'}
SSTYPE = {'1': 'noun', '2': 'verb', '3': 'adj', '4': 'adv', '5': 'adj'}

tags = collections.Counter()  # (lemma, pos) -> sum of sense-tagged counts
for line in open(f'{WN}/cntlist.rev'):
    key, _, cnt = line.split()
    lemma, rest = key.split('%')
    tags[lemma, SSTYPE[rest[0]]] += int(cnt)

senses, data = collections.defaultdict(dict), {}  # word -> {pos: [offsets]}
for pos in POS:
    data[pos] = open(f'{WN}/data.{pos}', 'rb').read()
    for line in open(f'{WN}/index.{pos}'):
        f = line.split()
        if line.startswith(' ') or not re.fullmatch(r'[a-z]+', f[0]) or len(f[0]) < 2:
            continue
        n = int(f[2])
        senses[f[0]][pos] = f[-n:]

def rank(w):
    return (-sum(tags[w, p] for p in senses[w]), -sum(map(len, senses[w].values())), len(w), w)
words = sorted(sorted(senses, key=rank)[:N])
for must in ('apple', 'water', 'happy', 'run', 'book', 'cat'):
    assert must in words, must

def gloss(pos, off):
    d = data[pos]; i = int(off)
    g = d[i:d.index(b'\n', i)].decode().split(' | ', 1)[1].strip()
    parts = [p.strip() for p in g.split(';')]
    defs = [p for p in parts if p and not p.startswith('"')]
    exs = re.findall(r'"([^"]+)"', g)
    return '; '.join(defs), exs

def entry(w):
    order = sorted(senses[w], key=lambda p: (-tags[w, p], list(POS).index(p)))
    picked = []  # round-robin: first sense of each POS, then second senses, ... up to 3
    for k in range(max(map(len, senses[w].values()))):
        picked += [(p, senses[w][p][k]) for p in order if k < len(senses[w][p])]
    desc, exs = [], []
    for p, off in picked[:3]:
        d, e = gloss(p, off)
        if desc and len('; '.join(desc)) + len(d) > 280:
            break
        desc.append(f'{POS[p]} {d}'); exs += e
    stem = w if len(w) <= 3 else w[:-1]  # prefer examples that show the word itself
    exs = [e for e in exs if stem in e.lower()] or gloss(*picked[0])[1]
    return cut('; '.join(desc)), cut(' / '.join(exs[:2]))

def cut(s, n=300):
    return s if len(s) <= n else s[:n - 1].rsplit(' ', 1)[0] + '…'

ipa = subprocess.run(['espeak-ng', '-v', 'en-us', '--ipa', '-q'], input='\n'.join(words) + '\n',
                     capture_output=True, text=True, check=True).stdout.strip('\n').split('\n')
if len(ipa) != len(words):
    print(f'espeak output misaligned ({len(ipa)} lines); sound left empty', file=sys.stderr)
    ipa = [''] * len(words)
sound = ['[%s]' % s.strip() if s.strip() else '' for s in ipa]

os.makedirs(os.path.dirname(OUT), exist_ok=True)
if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.executescript('''CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE t_english_word(_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, sound TEXT, desc TEXT,example TEXT);
PRAGMA user_version = 1;''')
db.executemany('INSERT INTO t_english_word VALUES (?,?,?,?,?)',
               [(i, w, s, *entry(w)) for i, (w, s) in enumerate(zip(words, sound))])
db.commit(); db.execute('VACUUM'); db.close()
print(f'wrote {OUT}: {len(words)} words')
