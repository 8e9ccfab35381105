#!/usr/bin/env python3
"""Stand-in (sustituto) de los servidores web que el programa llama por nombre: ScanProsite
(www.expasy.ch), el PDB (www.pdb.org), MINT y BioGRID. No es el servicio real: calcula cada
respuesta desde la peticion y los archivos de stubs/datos/. Escucha en el puerto 80 (o el que se
pase como argumento); el JVM llega a el por stubs/hosts."""
import html
import math
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATOS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "datos")


def leer_tabla(nombre):
    with open(os.path.join(DATOS, nombre)) as f:
        return [l.rstrip("\n").split("\t") for l in f if l.strip() and not l.startswith("#")]


def patron_a_regex(patron):
    """PROSITE: elementos separados por '-', x, [..], {..}, (n) o (n,m), < y >."""
    regex = ""
    for elem in patron.strip().rstrip(".").split("-"):
        m = re.fullmatch(r"(<?)(x|[A-Z]|\[[A-Z<>]+\]|\{[A-Z]+\})(?:\((\d+)(?:,(\d+))?\))?(>?)", elem, re.I)
        if not m:
            raise ValueError("patron invalido: " + patron)
        inicio, base, n, mx, fin = m.groups()
        if base.lower() == "x":
            base = "."
        elif base.startswith("{"):
            base = "[^" + base[1:-1] + "]"
        elif base.startswith("["):
            base = base.replace("<", "").replace(">", "")
        rep = "" if not n else "{%s}" % n if not mx else "{%s,%s}" % (n, mx)
        regex += ("^" if inicio else "") + base.upper() + rep + ("$" if fin else "")
    return regex


def coincidencias(regex, secuencia):
    """Todas las coincidencias, tambien las que se solapan: (inicio 1-based, fin, texto)."""
    salida = []
    for m in re.finditer("(?=(" + regex + "))", secuencia, re.I):
        texto = m.group(1)
        if texto:
            salida.append((m.start() + 1, m.start() + len(texto), texto))
    return salida


def scan_secuencia(q):
    secuencia = re.sub(r"[^A-Za-z]", "", q.get("seq", [""])[0]).upper()
    try:
        minimo = int(q.get("minhits", ["0"])[0] or 0)
    except ValueError:
        minimo = 0
    registros = []
    for ident, familia, patron in leer_tabla("prosite.tsv"):
        for ini, fin, texto in coincidencias(patron_a_regex(patron), secuencia):
            registros.append((ini, ">USERSEQ1|%d-%d|%s|%s\n%s\n" % (ini, fin, ident, familia, texto)))
    registros.sort(key=lambda r: r[0])
    if len(registros) < max(minimo, 1):
        registros = []
    return ("<html><body><pre>\nfound: %d hits in 1 sequence\n------------------------------\n%s</pre></body></html>\n"
            % (len(registros), "".join(r[1] for r in registros)))


def normalizar(texto):
    return texto.replace(";", "").replace(" ", "").lower()


def scan_motivo(q):
    motivo = q.get("sig", [""])[0].strip()
    linaje = normalizar(q.get("lineage", [""])[0])
    patrones = {fila[0].upper(): fila[2] for fila in leer_tabla("prosite.tsv")}
    if motivo.upper() in patrones:
        regex = patron_a_regex(patrones[motivo.upper()])
    elif re.search(r"[-\[\]{}()<>]", motivo):
        regex = patron_a_regex(motivo)
    else:
        regex = re.escape(motivo)
    registros, proteinas = [], 0
    for acc, nombre, descripcion, lin, secuencia in leer_tabla("proteinas.tsv"):
        if linaje and linaje not in normalizar(lin):
            continue
        hits = coincidencias(regex, secuencia) if motivo else []
        proteinas += 1 if hits else 0
        for ini, fin, texto in hits:
            registros.append(">sp|%s|%s|%d-%d|%s\n%s\n" % (acc, nombre, ini, fin, descripcion, texto))
    return ("<html><body><pre>\nfound: %d hits in %d sequences\n------------------------------\n%s</pre></body></html>\n"
            % (len(registros), proteinas, "".join(registros)))


def archivo_pdb(codigo):
    ruta = os.path.join(DATOS, os.path.basename(codigo).upper() + ".pdb")
    if not os.path.isfile(ruta):
        return None
    with open(ruta) as f:
        return f.read()


def fasta(codigo):
    texto = archivo_pdb(codigo)
    if texto is None:
        return None
    uno = {'ALA': 'A', 'ARG': 'R', 'ASN': 'N', 'ASP': 'D', 'CYS': 'C', 'GLN': 'Q', 'GLU': 'E', 'GLY': 'G', 'HIS': 'H', 'ILE': 'I',
           'LEU': 'L', 'LYS': 'K', 'MET': 'M', 'PHE': 'F', 'PRO': 'P', 'SER': 'S', 'THR': 'T', 'TRP': 'W', 'TYR': 'Y', 'VAL': 'V'}
    cadenas = {}
    for l in texto.splitlines():
        if l.startswith("SEQRES"):
            cadenas.setdefault(l[11], []).extend(uno.get(r, "X") for r in l[19:].split())
    return "".join(">%s:%s|PDBID|CHAIN|SEQUENCE\n%s\n" % (codigo.upper(), c, "".join(s)) for c, s in cadenas.items())


def sdf(ligando):
    """MOL block del ligando, con sus HETATM de la primera entrada que lo tenga; enlaces por distancia."""
    for nombre in sorted(os.listdir(DATOS)):
        if not nombre.endswith(".pdb"):
            continue
        atomos = []
        with open(os.path.join(DATOS, nombre)) as f:
            for l in f:
                if l.startswith("HETATM") and l[17:20].strip() == ligando.upper():
                    atomos.append((float(l[30:38]), float(l[38:46]), float(l[46:54]), l[76:78].strip() or l[12:14].strip()))
        if atomos:
            enlaces = [(i + 1, j + 1) for i in range(len(atomos)) for j in range(i + 1, len(atomos))
                       if math.dist(atomos[i][:3], atomos[j][:3]) < 1.9]
            salida = ["%s\n  stand-in\n\n" % ligando.upper(), "%3d%3d  0  0  0  0  0  0  0  0999 V2000\n" % (len(atomos), len(enlaces))]
            salida += ["%10.4f%10.4f%10.4f %-3s 0  0  0  0  0  0  0  0  0  0  0  0\n" % a for a in atomos]
            salida += ["%3d%3d  1  0  0  0  0\n" % e for e in enlaces]
            return "".join(salida) + "M  END\n$$$$\n"
    return None


def pagina_interacciones(servicio, codigo):
    filas = [f for f in leer_tabla("interacciones.tsv") if codigo.upper() in (f[0].upper(), f[1].upper())]
    cuerpo = "".join("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>\n" % tuple(html.escape(c) for c in f) for f in filas)
    return ("<html><head><title>%s: %s</title></head><body><h1>%s: interacciones de %s</h1>\n<p>%d interacciones</p>\n"
            "<table border=\"1\"><tr><th>Interactor A</th><th>Interactor B</th><th>Metodo</th><th>Autor</th></tr>\n%s</table></body></html>\n"
            % (servicio, html.escape(codigo), servicio, html.escape(codigo), len(filas), cuerpo))


class Manejador(BaseHTTPRequestHandler):

    def do_GET(self):
        url = urlparse(self.path)
        q = parse_qs(url.query, keep_blank_values=True)
        ruta = url.path
        try:
            if ruta == "/cgi-bin/prosite/PSScan.cgi" and "seq" in q:
                self.responder(scan_secuencia(q))
            elif ruta == "/cgi-bin/prosite/PSScan.cgi" and "sig" in q:
                self.responder(scan_motivo(q))
            elif ruta == "/pdb/files/fasta.txt":
                self.responder(fasta(q.get("structureIdList", [""])[0].strip()), "text/plain")
            elif ruta.startswith("/pdb/files/ligand/") and ruta.endswith(".sdf"):
                self.responder(sdf(ruta[len("/pdb/files/ligand/"):-4]), "chemical/x-mdl-sdfile")
            elif ruta.startswith("/pdb/files/") and ruta.endswith(".pdb"):
                self.responder(archivo_pdb(ruta[len("/pdb/files/"):-4]), "text/plain")
            elif ruta == "/mint/search/search.do":
                self.responder(pagina_interacciones("MINT", q.get("ac", [""])[0]))
            elif ruta == "/search.php":
                self.responder(pagina_interacciones("BioGRID", q.get("search", [""])[0]))
            else:
                self.responder(None)
        except ValueError as e:
            self.responder("<html><body><pre>ERROR: %s</pre></body></html>\n" % html.escape(str(e)), estado=400)

    def responder(self, texto, tipo="text/html", estado=200):
        if texto is None:
            texto, tipo, estado = "<html><body>Not Found</body></html>\n", "text/html", 404
        datos = texto.encode("utf-8")
        self.send_response(estado)
        self.send_header("Content-Type", tipo + "; charset=utf-8")
        self.send_header("Content-Length", str(len(datos)))
        self.end_headers()
        self.wfile.write(datos)


if __name__ == "__main__":
    puerto = int(sys.argv[1]) if len(sys.argv) > 1 else 80
    ThreadingHTTPServer(("127.0.0.1", puerto), Manejador).serve_forever()
