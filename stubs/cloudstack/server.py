#!/usr/bin/env python3
"""CloudStack API stand-in: answers listVirtualMachines and listHosts from data.json beside it,
filtered by id, wrapped as CloudStack wraps them; checks the signature when apikey is given."""
import base64, hashlib, hmac, json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, quote, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json')))
COMMANDS = {'listvirtualmachines': 'virtualmachine', 'listhosts': 'host'}


def signature(params, secret):
    """CloudStack's signing: sorted by name, values URL-encoded, lower-cased, HMAC-SHA1, Base64."""
    pairs = sorted(((k, v) for k, v in params.items() if k != 'signature'), key=lambda p: p[0].lower())
    text = '&'.join(k + '=' + quote(v, safe='*').replace('~', '%7E') for k, v in pairs)
    digest = hmac.new(secret.encode(), text.lower().encode(), hashlib.sha1).digest()
    return base64.b64encode(digest).decode()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer(dict(parse_qsl(urlsplit(self.path).query, keep_blank_values=True)))

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode()
        params = dict(parse_qsl(urlsplit(self.path).query, keep_blank_values=True))
        params.update(parse_qsl(body, keep_blank_values=True))
        self.answer(params)

    def answer(self, params):
        command = params.get('command', '')
        if 'apikey' in params:
            if params['apikey'] != DATA['apiKey'] or not hmac.compare_digest(
                    params.get('signature', ''), signature(params, DATA['secretKey'])):
                return self.send(401, {'errorresponse': {'errorcode': 401, 'errortext':
                                 'unable to verify user credentials and/or request signature'}})
        key = COMMANDS.get(command.lower())
        if key is None:
            return self.send(432, {'errorresponse': {'errorcode': 432, 'errortext':
                             'The given command:' + command + ' does not exist or it is not available for user'}})
        rows = [r for r in DATA[key] if 'id' not in params or r['id'] == params['id']]
        inner = {'count': len(rows), key: rows} if rows else {}
        self.send(200, {command.lower() + 'response': inner})

    def send(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8096), Handler).serve_forever()
