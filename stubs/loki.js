// Stand-in for a Loki server, for tests and tries here; not Loki. It keeps pushed streams in memory and
// serves only POST /loki/api/v1/push and the WebSocket /loki/api/v1/tail. Settings: LOKI_PORT (3100) and
// LOKI_MAX_TAIL_DURATION, in seconds (3600), after which a tail is closed as Loki closes it.
const http = require('http');
const { WebSocketServer } = require('ws');

const port = Number(process.env.LOKI_PORT || 3100);
const maxTailDuration = Number(process.env.LOKI_MAX_TAIL_DURATION || 3600) * 1000;
const entries = []; // [stream labels, [nanoseconds, line, structured metadata?]]
const tails = new Set();

const matches = (tail, labels) => tail.matchers.every(([name, value]) => labels[name] === value);
const send = (tail, found) => found.length && tail.socket.send(JSON.stringify({
  streams: found.map(([stream, value]) => ({ stream, values: [value] })),
}));

const server = http.createServer((request, response) => {
  let body = '';
  request.on('data', (chunk) => body += chunk);
  request.on('end', () => {
    if (request.method !== 'POST' || request.url !== '/loki/api/v1/push') return response.writeHead(404).end();
    const pushed = JSON.parse(body).streams.flatMap((s) => s.values.map((value) => [s.stream, value]));
    entries.push(...pushed);
    tails.forEach((tail) => send(tail, pushed.filter(([labels]) => matches(tail, labels))));
    response.writeHead(204).end();
  });
});

new WebSocketServer({ server, path: '/loki/api/v1/tail' }).on('connection', (socket, request) => {
  const params = new URL(request.url, 'http://localhost').searchParams;
  const start = BigInt(params.get('start') || 0);
  const tail = { socket, matchers: [...(params.get('query') || '').matchAll(/(\w+)\s*=\s*"([^"]*)"/g)].map((m) => [m[1], m[2]]) };
  send(tail, entries.filter(([labels, [time]]) => matches(tail, labels) && BigInt(time) >= start)
    .sort((a, b) => (BigInt(a[1][0]) < BigInt(b[1][0]) ? -1 : 1)).slice(-Number(params.get('limit') || 100)));
  tails.add(tail);
  const timer = setTimeout(() => socket.close(1011, 'reached tail max duration limit'), maxTailDuration);
  socket.on('close', () => { clearTimeout(timer); tails.delete(tail); });
});

server.listen(port, () => console.log(`Loki stand-in listening on port ${port}`));
