#!/usr/bin/env python3
"""Stand-in for the central server `integrador-opaf`, used to run and test the PDV client here.

Written from the client's calls only. It keeps its state in memory and checks no password:
for HTTP Basic auth it looks at the user name alone ("master", or a PDV user it created).

  python3 stubs/integrador_opaf.py --porta 8090 [--host 127.0.0.1] [--tempo-espera 1000]
                                   [--ip-alternativo ""] [--remessas file.json] [--estado file.json]

Client calls (under /integrador-opaf/servicos/):
  HEAD|GET gerencial/ping                       200
  POST gerencial/usuarioPdv/{pdv}     (master)  creates or loads user "pdv{pdv}"
  GET  gerencial/sistemaInformacao/{CHAVE} (master)
  POST pdvsinc/pdv                    (PDV user) registers the PDV
  GET  pdvsinc/sincronizar/{pdv}/todos (PDV user) queued remessas, at most 500, oldest first
  POST pdvsinc/sincronizar/{pdv}      (PDV user) [{"batch":n},...] leave the queue
  POST|PUT pdvsinc/{path}             (PDV user) retorno records, stored
Feeding and inspection: POST|GET /stub/remessa/{pdv}, GET /stub/retorno, GET /stub/pdvs;
POST /stub/recusar {"caminho": "cupom", "vezes": 1} refuses the next retornos on that path.
With --estado the users, PDVs, queues and retornos are kept in that file across restarts.
"""
import argparse
import base64
import ipaddress
import json
import signal
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

BASE = "/integrador-opaf/servicos/"
MAX_TODOS = 500


class Estado:
    """Everything the server knows, guarded by one lock."""

    def __init__(self, tempo_espera, ip_alternativo):
        self.lock = threading.Lock()
        self.info = {"INTEGRADOR_WEB_TEMPO_ESPERA_PROCESSAR": str(tempo_espera),
                     "SERVICO_INTEGRACAO_IP_ALTERNATIVO": ip_alternativo}
        self.usuarios = {}   # user name -> pdv name
        self.pdvs = {}       # pdv codigo -> {"codigo","observacao","ativo","usuario"}
        self.filas = {}      # pdv name -> list of RemessaInbound dicts, oldest first
        self.retornos = []   # {"caminho","metodo","usuario","chave","dados"}
        self.ultimo_batch = 0
        self.ultima_chave = 0
        self.recusas = {}    # retorno path -> how many of the next records to refuse
        self.arquivo = None

    def carregar(self, arquivo):
        self.arquivo = arquivo
        try:
            with open(arquivo, encoding="utf-8") as f:
                salvo = json.load(f)
        except FileNotFoundError:
            return
        for nome in ("usuarios", "pdvs", "filas", "retornos", "ultimo_batch", "ultima_chave"):
            setattr(self, nome, salvo[nome])

    def salvar(self):
        if self.arquivo:
            with self.lock, open(self.arquivo, "w", encoding="utf-8") as f:
                json.dump({nome: getattr(self, nome) for nome in ("usuarios", "pdvs", "filas", "retornos",
                                                                  "ultimo_batch", "ultima_chave")}, f)

    def enfileirar(self, pdv, itens):
        """Validates a list of {"operacao","codigo","tipo","dados"} and queues it; returns batches."""
        if not isinstance(itens, list):
            raise ValueError("esperada uma lista")
        for item in itens:
            if not isinstance(item, dict):
                raise ValueError("cada remessa deve ser um objeto")
            if item.get("operacao") not in ("I", "U", "D") or not isinstance(item.get("tipo"), str) \
                    or not isinstance(item.get("dados"), (dict, type(None))):
                raise ValueError("cada remessa: operacao I|U|D, tipo texto, dados objeto ou null")
        with self.lock:
            fila = self.filas.setdefault(pdv, [])
            batches = []
            for item in itens:
                self.ultimo_batch += 1
                remessa = {"batch": self.ultimo_batch, "operacao": item["operacao"],
                           "codigo": None if item.get("codigo") is None else str(item["codigo"]),
                           "tipo": item["tipo"]}
                # no payload (a deletion): the key is left out, the client's JsonObject field stays null
                if item.get("dados") is not None:
                    remessa["dados"] = item["dados"]
                fila.append(remessa)
                batches.append(self.ultimo_batch)
            return batches


def ler_json(corpo):
    return json.loads(corpo.decode("utf-8"))


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "integrador-opaf-stub"
    estado = None  # set in main()

    # --- plumbing -------------------------------------------------------------------------
    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))

    def log_error(self, fmt, *args):  # the request line is logged once by log_request
        pass

    def responder(self, status, obj, corpo=True):
        dados = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=UTF-8")
        self.send_header("Content-Length", str(len(dados)))
        if status == 401:
            self.send_header("WWW-Authenticate", 'Basic realm="integrador-opaf"')
        self.end_headers()
        if corpo:
            self.wfile.write(dados)

    def ok(self, mensagem="OK", dados=None):
        r = {"codigo": 0, "mensagem": mensagem}
        if dados is not None:
            r["dados"] = dados
        self.responder(200, r)

    def falha(self, mensagem):
        self.responder(200, {"codigo": 1, "mensagem": mensagem})

    def usuario(self):
        """User name from HTTP Basic auth; the password is not looked at."""
        cab = self.headers.get("Authorization", "")
        if not cab.lower().startswith("basic "):
            return None
        try:
            return base64.b64decode(cab[6:].strip()).decode("utf-8").split(":", 1)[0]
        except ValueError:
            return None

    def exigir(self, master):
        """Returns the user if allowed (master, or a known PDV user); otherwise answers 401."""
        usuario = self.usuario()
        with self.estado.lock:
            permitido = usuario == "master" if master else usuario in self.estado.usuarios
        if not permitido:
            self.responder(401, {"codigo": 1, "mensagem": "usuário não autorizado: %s" % usuario})
            return None
        return usuario

    def tratar(self, metodo):
        tamanho = int(self.headers.get("Content-Length") or 0)
        corpo = self.rfile.read(tamanho) if tamanho > 0 else b""
        caminho = urlsplit(self.path).path
        partes = [unquote(p) for p in caminho.strip("/").split("/")]
        try:
            if caminho.startswith(BASE):
                self.servicos(metodo, partes[2:], corpo)
            elif partes[0] == "stub":
                self.stub(metodo, partes[1:], corpo)
            else:
                self.responder(404, {"codigo": 1, "mensagem": "caminho desconhecido"})
            if metodo != "GET":
                self.estado.salvar()
        except Exception as e:  # keep the server up; the client sees a 5xx as an IOException
            self.responder(500, {"codigo": 1, "mensagem": "erro interno: %s" % e})

    def do_HEAD(self):
        caminho = urlsplit(self.path).path.rstrip("/")
        status = 200 if caminho == BASE + "gerencial/ping" else 404
        self.responder(status, {"codigo": 0 if status == 200 else 1}, corpo=False)

    def do_GET(self):
        self.tratar("GET")
    def do_POST(self):
        self.tratar("POST")
    def do_PUT(self):
        self.tratar("PUT")

    # --- the client's calls ---------------------------------------------------------------
    def servicos(self, metodo, p, corpo):
        e = self.estado
        if p == ["gerencial", "ping"] and metodo == "GET":
            return self.ok("pong")
        if len(p) == 3 and p[:2] == ["gerencial", "usuarioPdv"] and metodo == "POST":
            if self.exigir(master=True):
                nome = "pdv" + p[2]
                with e.lock:
                    novo = nome not in e.usuarios
                    e.usuarios[nome] = p[2]
                return self.ok("Usuário criado" if novo else "Usuário carregado", nome)
            return
        if len(p) == 3 and p[:2] == ["gerencial", "sistemaInformacao"] and metodo == "GET":
            if self.exigir(master=True):
                if p[2] in e.info:
                    return self.ok("OK", e.info[p[2]])
                return self.falha("sistema informação desconhecida: %s" % p[2])
            return
        if not p or p[0] != "pdvsinc" or len(p) < 2 or metodo not in ("GET", "POST", "PUT"):
            return self.responder(404, {"codigo": 1, "mensagem": "serviço desconhecido"})
        usuario = self.exigir(master=False)
        if not usuario:
            return
        if p[1:] == ["pdv"] and metodo == "POST":
            try:
                pdv = ler_json(corpo)
                if not isinstance(pdv, dict) or not isinstance(pdv.get("codigo"), str) or not pdv["codigo"]:
                    raise ValueError("codigo ausente")
            except ValueError as ex:
                return self.falha("PDV ilegível: %s" % ex)
            with e.lock:
                e.pdvs[pdv["codigo"]] = {"codigo": pdv["codigo"], "observacao": pdv.get("observacao"),
                                         "ativo": bool(pdv.get("ativo")), "usuario": usuario}
            return self.ok("PDV registrado")
        if len(p) == 4 and p[1] == "sincronizar" and p[3] == "todos" and metodo == "GET":
            with e.lock:
                lista = list(e.filas.get(p[2], [])[:MAX_TODOS])
            return self.responder(200, lista)
        if len(p) == 3 and p[1] == "sincronizar" and metodo == "POST":
            try:
                acks = ler_json(corpo)
                batches = {int(a["batch"]) for a in acks}
            except (ValueError, TypeError, KeyError) as ex:
                return self.falha("lista de batches ilegível: %s" % ex)
            with e.lock:
                fila = e.filas.get(p[2], [])
                e.filas[p[2]] = [r for r in fila if r["batch"] not in batches]
                removidos = len(fila) - len(e.filas[p[2]])
            return self.ok("%d batch(es) confirmado(s)" % removidos)
        if metodo == "GET":
            return self.responder(404, {"codigo": 1, "mensagem": "serviço desconhecido"})
        # retorno records: POST inserts (new key), PUT updates
        try:
            registro = ler_json(corpo)
            if not isinstance(registro, dict):
                raise ValueError("o corpo não é um objeto JSON")
        except ValueError as ex:
            return self.falha("registro ilegível: %s" % ex)
        with e.lock:
            caminho = "/".join(p[1:])
            if e.recusas.get(caminho, 0) > 0:
                e.recusas[caminho] -= 1
                return self.falha("registro recusado pelo servidor")
            chave = None
            if metodo == "POST":
                e.ultima_chave += 1
                chave = str(e.ultima_chave)
            e.retornos.append({"caminho": caminho, "metodo": metodo, "usuario": usuario,
                               "chave": chave, "dados": registro})
        self.ok("Registro incluído" if chave else "Registro atualizado", chave)

    # --- feeding and inspection -----------------------------------------------------------
    def stub(self, metodo, p, corpo):
        e = self.estado
        if len(p) == 2 and p[0] == "remessa" and metodo == "POST":
            try:
                return self.responder(200, e.enfileirar(p[1], ler_json(corpo)))
            except ValueError as ex:
                return self.responder(400, {"codigo": 1, "mensagem": str(ex)})
        if p == ["recusar"] and metodo == "POST":
            pedido = ler_json(corpo)
            with e.lock:
                e.recusas[pedido["caminho"]] = int(pedido["vezes"])
            return self.ok("recusando")
        if metodo != "GET":
            return self.responder(404, {"codigo": 1, "mensagem": "caminho desconhecido"})
        with e.lock:
            if len(p) == 2 and p[0] == "remessa":
                return self.responder(200, list(e.filas.get(p[1], [])))
            if p == ["retorno"]:
                return self.responder(200, list(e.retornos))
            if p == ["pdvs"]:
                return self.responder(200, {"usuarios": dict(e.usuarios), "pdvs": list(e.pdvs.values())})
        return self.responder(404, {"codigo": 1, "mensagem": "caminho desconhecido"})


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the central server integrador-opaf.")
    ap.add_argument("--porta", type=int, required=True)
    ap.add_argument("--host", default="127.0.0.1", help="a loopback address")
    ap.add_argument("--tempo-espera", type=int, default=1000)
    ap.add_argument("--ip-alternativo", default="")
    ap.add_argument("--remessas", help="JSON object: pdv name -> list of remessas")
    ap.add_argument("--estado", help="file that keeps the state across restarts")
    args = ap.parse_args()
    try:
        if args.host != "localhost" and not ipaddress.ip_address(args.host).is_loopback:
            ap.error("--host must be a loopback address")
    except ValueError:
        ap.error("--host must be a loopback address")

    estado = Estado(args.tempo_espera, args.ip_alternativo)
    if args.estado:
        estado.carregar(args.estado)
    if args.remessas:
        with open(args.remessas, encoding="utf-8") as f:
            inicial = json.load(f)
        if not isinstance(inicial, dict):
            ap.error("--remessas: expected a JSON object of pdv -> list")
        for pdv, itens in inicial.items():
            try:
                estado.enfileirar(pdv, itens)
            except ValueError as ex:
                ap.error("--remessas: pdv %s: %s" % (pdv, ex))
    Handler.estado = estado

    servidor = ThreadingHTTPServer((args.host, args.porta), Handler)
    servidor.daemon_threads = True

    def parar(signum, frame):
        raise KeyboardInterrupt

    signal.signal(signal.SIGTERM, parar)
    sys.stderr.write("integrador-opaf stand-in on http://%s:%d%s\n" % (args.host, args.porta, BASE))
    try:
        servidor.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        servidor.server_close()


if __name__ == "__main__":
    main()
